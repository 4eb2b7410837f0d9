/*
 * A tree of menu functions: each node has an id, a display name, a url, a type string that
 * defaults to the webModule constant name, its permissions and its child nodes. The permission and
 * child lists are mutable, and the getters hand back the fields themselves, so callers add to them
 * in place. The main method builds a two-level sample tree, writes it to JSON with Jackson, reads
 * it back as an array and writes it again, so the two printed strings can be compared to check the
 * round trip.
 */
package com.telvivo.webui.service.action;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvivo.commons.entity.StandardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个功能实体
 *
 */
public class Action extends StandardEntity {
	private static final long serialVersionUID = -9132330133058421793L;
    
    /**
     * Plain string key; the sample tree nests child ids such as "9001" under parent "90", but
     * nothing here enforces that pattern.
     */
    private String id;
	private String name;
	private String url;

	/**
	 * webModule、mobileModule、virtual，默认是webModule
	 */
	private String type = ActionType.webModule.name();
	
	/**
	 * 该功能所对应的权限
	 */
	private List<Permission> permissions = new ArrayList<Permission>();
	
	/**
	 * 子节点功能
	 */
	private List<Action> children = new ArrayList<Action>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Permission> getPermissions() {
		return permissions;
	}

	public void setPermissions(List<Permission> permissions) {
		this.permissions = permissions;
	}

	public List<Action> getChildren() {
		return children;
	}

	public void setChildren(List<Action> children) {
		this.children = children;
	}

	/**
	 * Builds parent "90" with children "9001" and "9002", each holding view and edit permissions,
	 * then prints the JSON before and after a read-back.
	 */
	public static void main(String[] args) throws Exception {
		Action parent = new Action();
		
		parent.setId("90");
		parent.setName("系统管理");
		// The parent has no url of its own, and its type stays at the webModule default because
		// setType is not called on it.
		parent.setUrl(null);
		
		Action child1 = new Action();
		child1.setId("9001");
		child1.setName("用户管理");
		child1.setUrl("user/user.thor");
		child1.setType(ActionType.webModule.name());
		// Adding through the getter works only because the field starts as an empty ArrayList and
		// the getter returns that same list.
		parent.getChildren().add(child1);
		
		{
			// Each permission sits in its own block so the local name p can be reused.
			Permission p = new Permission();
			p.setCaption("查看权");
			p.setName("view");
			child1.getPermissions().add(p);
		}
		
		{
			Permission p = new Permission();
			p.setCaption("编辑权");
			p.setName("edit");
			child1.getPermissions().add(p);
		}
		
		Action child2 = new Action();
		child2.setId("9002");
		child2.setName("角色管理");
		child2.setUrl("role/role.thor");
		child2.setType(ActionType.webModule.name());
		parent.getChildren().add(child2);
		
		{
			Permission p = new Permission();
			p.setCaption("查看权");
			p.setName("view");
			child2.getPermissions().add(p);
		}
		
		{
			Permission p = new Permission();
			p.setCaption("编辑权");
			p.setName("edit");
			child2.getPermissions().add(p);
		}
		
		// Wrapping the root in an array makes the JSON top level an array, which is what the
		// Action[].class read below expects.
		Action[] actions = new Action[] {parent};
		
		ObjectMapper om = new ObjectMapper();
		String s = om.writeValueAsString(actions);
		
		System.out.println(s);
		
		// Jackson rebuilds each node through the no-argument constructor and the setters, so a
		// property without a setter would be lost here.
		actions = om.readValue(s, Action[].class);
		
		s = om.writeValueAsString(actions);
		
		System.out.println(s);
	}

}
