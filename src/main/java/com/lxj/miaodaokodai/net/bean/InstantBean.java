package com.lxj.miaodaokodai.net.bean;

/**
 * 更新消息阅读时间的返回. 代码不读取其中任何字段.
 */
public class InstantBean {
}
