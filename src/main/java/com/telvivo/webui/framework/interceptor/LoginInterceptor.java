/*
 * Spring MVC interceptor that lets a request reach its handler only if its in-app path ends with
 * "/" plus one of the exempt entries, or if the request carries a LoginInfo reporting a login.
 * Rejected requests get status 555 and the handler chain stops. The exempt list comes in through
 * the setter, and a null list exempts nothing.
 */
package com.telvivo.webui.framework.interceptor;

import com.telvivo.webui.base.bean.LoginInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.util.UrlPathHelper;

/**
 * 没有登录即无权访问的拦截器
 */
public class LoginInterceptor implements HandlerInterceptor {
    /**
     * Exempt path suffixes, each matched after a leading slash: "login.do" lets "/sys/login.do"
     * through but not "/syslogin.do".
     */
    private List<String> mapperUrls;

    public List<String> getMapperUrls() {
        return mapperUrls;
    }

    public void setMapperUrls(List<String> mapperUrls) {
        this.mapperUrls = mapperUrls;
    }

    public void afterCompletion(HttpServletRequest req, HttpServletResponse resp, Object handler, Exception ex)
            throws Exception {
    }

    public void postHandle(HttpServletRequest req, HttpServletResponse resp, Object handler, ModelAndView modelAndView)
            throws Exception {

    }

    public boolean preHandle(HttpServletRequest req, HttpServletResponse resp, Object handler) throws Exception {
        // 只比对应用内的路径（不含主机、参数），且须以排除的地址结尾
        String path = new UrlPathHelper().getPathWithinApplication(req);
        boolean loggedIn = false;
        if (mapperUrls != null) {
            for (String exceptionUrl : mapperUrls) {
                if (path.endsWith("/" + exceptionUrl))
                    return true;
            }
        }
        LoginInfo li = LoginInfo.getLoginInfo(req);
        if (li != null && li.isLogin())
            loggedIn = true;
        // Returning false stops the chain with no body written here, so the non-standard 555
        // status is the only sign of rejection the client receives.
        if (!loggedIn)
            resp.setStatus(555);
        return loggedIn;
    }
}
