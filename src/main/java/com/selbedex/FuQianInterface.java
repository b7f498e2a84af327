package com.selbedex;

/**
 *复钱组件回调游戏的接口
 */
public interface FuQianInterface {
	//支付成功，what为计费点索引
	boolean FuQianCB(int what, String orderNumber);
}
