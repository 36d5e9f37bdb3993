/*
 * Collects the server endpoints the app calls. Some are relative paths with no scheme or host, and
 * the rest are full addresses of pages shown in a web view. Most page addresses end with an empty
 * token= or memberNo= query key, ready for the value to be appended. The groups follow the app's
 * sections: user login, personal-center verification and profile pages, and borrowing orders.
 */
package com.lxj.miaodaokodai.net.api;

public class ApiUrls {

    /**
     * BASE_URL ends with a slash, and the relative paths such as LOGIN start without one.
     */
    public static final String BASE_URL = "http://www.lender.example/loan/";

    public static final String VERSION_NUM = "api/getVersionNum";
    /**
     * Unlike the relative paths around it, this constant and LOAN_SERVICE are complete addresses.
     */
    public static final String VALIDATE_CODE = "https://www.lender.example/loan/api/msg/validateCode.do";
    public static final String MSG_SEND = "api/msg/msgSend";
    public static final String LOAN_SERVICE = "http://www.lender.example/loan/api/loanService.do";



    /*******************************************用户********************************************/
    public static final String LOGIN = "api/login";
    public static final String MOBILE_LOGIN = "api/mobilelogin";

    /*******************************************个人中心********************************************/
    public static final String INFO_CERTIFY_PROGRESS = "api/appmember/infoCertifyProgress";//认证进度查询接口
    /**
     * Each of these verification pages ends in token= with no value, so the session token is
     * concatenated after the constant.
     */
    public static final String MOBILE_VERIFY = "https://www.lender.example/loan/api/appmember/mobileVerify.do?token=";//手机认证页面。

    public static final String MOBILE_VERIFY_SUCCESS = "https://www.lender.example/loan/api/appmember/mobileVerifySuccess.do?token=";//手机认证完成页面。
    public static final String ZHIMA_VERIFY = "https://www.lender.example/loan/api/appmember/zhimaVerify.do?token=";//芝麻信用认证页面

    public static final String ZHIMA_VERIFY_SUCCESS = "https://www.lender.example/loan/api/appmember/zhimaVerifySuccess.do?token=";//芝麻信用认证完成页面

    public static final String ICARD_CERTIFICATION = "https://www.lender.example/loan/api/appmember/icardCertification.do?token=";//身份证认证页面

    public static final String ICARD_CERTIFICATION_SUCCESS = "https://www.lender.example/loan/api/appmember/icardCertificationSuccess.do?token=";//身份证认证完成页面

    public static final String PERSONAL_INFO = "https://www.lender.example/loan/api/appmember/gerenxinxi.do?token=";//个人信息。
    /**
     * This holds the same address as PERSONAL_INFO.
     */
    public static final String PERSONAL_INFO_UPDATE = "https://www.lender.example/loan/api/appmember/gerenxinxi.do?token=";//提交个人信息页面。
    public static final String ADD_BANKCARD = "https://www.lender.example/loan/api/appmember/addBankcard.do?token=";//添加银行卡页面。
    public static final String ADD_BANKCARD_SUCCESS = "https://www.lender.example/loan/api/appmember/addBankcardSuccess.do?token=";//添加银行卡申请成功页面。
    /**
     * These three relative paths keep the .do suffix, while others such as MEMBER_INFO omit it.
     */
    public static final String ZHIMA_CERT_INIT = "api/appmember/zhimaCertificationInitialize.do";//芝麻信用认证链获取接口
    public static final String ZHIMA_CERT_CERTIFY = "api/appmember/zhimaCertificationCertify.do";//芝麻信用认证结果通知接口
    public static final String ZHIMA_CERT_QUERY = "api/appmember/zhimaCertificationQuery.do";//芝麻信用认证分数查询接口

    public static final String HELP = "https://www.lender.example/loan/api/help.do?token=";

    public static final String UPDATE_READ_TIME = "api/appmember/updateReadTime";

    /**
     * SHARE expects a member number after it rather than a token.
     */
    public static final String SHARE = "https://www.lender.example/loan/api/share.do?memberNo=";

    public static final String MY_BORROW = "https://www.lender.example/loan/api/appmember/myBorrow.do?token=";

    public static final String COUPON = "https://www.lender.example/loan/api/appmember/coupon.do?token=";



    public static final String MEMBER_INFO = "api/appmember/info";
    public static final String MESSAGE = "https://www.lender.example/loan/api/appmember/message.do?token=";

    /**
     * The loan application screens use three relative API paths, followed by the full page address
     * for confirming the amount to borrow.
     */
    public static final String ORDER_INDEX = "api/apporder/index";//申请借款页面初始化接口
    public static final String ORDER_COUPONS = "api/apporder/coupons";//打开优惠券页面刷新页面
    public static final String ORDER_SELECT_MONEY = "api/apporder/appSelectMoney";//选择金额页面刷新页面
    public static final String ORDER_BORROW_MONEY = "https://www.lender.example/loan/api/apporder/borrowMoney.do?token=";//借款金额确认页面接口

    public static final String CONTACT_WAY =  "api/contactWay";//联系方式接口





}
