/*
 * Plain holder of a user's numeric id, name and password; MyCollectFragment reads the id from
 * AppPreferences.loadUser for its uid parameter.
 */
package com.rensavio.laowa.model.pcenter.entity;

/**
 * 登录用户：服务器给的id，用户名和密码，由AppPreferences保存。
 */
public class User {
	private int id;
	private String name, password;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
