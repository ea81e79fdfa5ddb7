/*
 * Plain holder of a message's display name and page address, filled by MessageListParser through
 * its setters.
 */
package com.rensavio.laowa.model.pcenter.entity;

/**
 * 消息：列表显示名称，点击打开url页面。
 */
public class Message {
	private String name, url;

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
}
