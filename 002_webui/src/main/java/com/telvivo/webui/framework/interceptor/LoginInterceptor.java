package com.telvivo.webui.framework.interceptor;

import com.telvivo.webui.base.bean.LoginInfo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * 没有登录即无权访问的拦截器
 */
public class LoginInterceptor implements HandlerInterceptor {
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

    public void postHandle(HttpServletRequest req, HttpServletResponse resp, Object arg2, ModelAndView arg3)
            throws Exception {

    }

    public boolean preHandle(HttpServletRequest req, HttpServletResponse resp, Object arg2) throws Exception {
        String baseUrl = req.getRequestURL().toString();
        boolean isTo = false;
        if (mapperUrls != null) {
            for (String exceptionUrl : mapperUrls) {
                if (baseUrl.indexOf(exceptionUrl) != -1)
                    return true;
            }
        }
        LoginInfo li = LoginInfo.getLoginInfo(req);
        if (li != null && li.isLogin())
            isTo = true;
        if (!isTo)
            resp.setStatus(555);
        return isTo;
    }
}
