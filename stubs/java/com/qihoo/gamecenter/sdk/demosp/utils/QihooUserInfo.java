package com.qihoo.gamecenter.sdk.demosp.utils;

import android.text.TextUtils;

/**
 * Stand-in for the 360 SDK's user record.
 */
public class QihooUserInfo {
	private String id;
	private String name;
	private String avatar;
	private String sex;
	private String area;
	private String nick;

	public void setId(String id) { this.id = id; }
	public String getId() { return id; }
	public void setName(String name) { this.name = name; }
	public String getName() { return name; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public void setSex(String sex) { this.sex = sex; }
	public String getSex() { return sex; }
	public void setArea(String area) { this.area = area; }
	public String getArea() { return area; }
	public void setNick(String nick) { this.nick = nick; }
	public String getNick() { return nick; }

	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}
}
