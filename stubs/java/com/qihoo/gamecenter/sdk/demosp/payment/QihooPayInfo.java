package com.qihoo.gamecenter.sdk.demosp.payment;

/**
 * Stand-in for the 360 SDK's payment parameters: what the pay screen sets and reads.
 */
public class QihooPayInfo {
	private String accessToken;
	private String qihooUserId;
	private String moneyAmount;
	private String productName;
	private String productId;
	private String notifyUri;
	private String appName;
	private String appUserName;
	private String appUserId;
	private String appExt1;
	private String appExt2;
	private String appOrderId;

	public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
	public void setQihooUserId(String qihooUserId) { this.qihooUserId = qihooUserId; }
	public String getQihooUserId() { return qihooUserId; }
	public void setMoneyAmount(String moneyAmount) { this.moneyAmount = moneyAmount; }
	public String getMoneyAmount() { return moneyAmount; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductName() { return productName; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductId() { return productId; }
	public void setNotifyUri(String notifyUri) { this.notifyUri = notifyUri; }
	public String getNotifyUri() { return notifyUri; }
	public void setAppName(String appName) { this.appName = appName; }
	public String getAppName() { return appName; }
	public void setAppUserName(String appUserName) { this.appUserName = appUserName; }
	public String getAppUserName() { return appUserName; }
	public void setAppUserId(String appUserId) { this.appUserId = appUserId; }
	public String getAppUserId() { return appUserId; }
	public String getAppExt1() { return appExt1; }
	public String getAppExt2() { return appExt2; }
	public String getAppOrderId() { return appOrderId; }
}
