/*
 * Handles the reply to the SMS code request; status 1 only toasts success.
 */
package com.lxj.miaodaokodai.login.activity;

import com.lxj.miaodaokodai.net.api.ResultListener;
import com.lxj.miaodaokodai.net.bean.SMSBean;

class SmsCallback implements ResultListener {
  final LoginActivity activity;

  SmsCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    handleSmsResult((SMSBean) result);
  }
  
  public void handleSmsResult(SMSBean bean) {
		int status = bean.getStatus();
		String msg = bean.getMsg();
		if (status == 1) {//发送短信成功
			activity.showToast("短信发送成功");
		} else {
			// Any other status stops the countdown and calls onFinish directly to re-enable the
			// button and reset its text. It then drops the timer and shows the server message.
			activity.smsTimer.cancel();
			activity.smsTimer.onFinish();
			activity.smsTimer = null;
			activity.showToast(msg);
		}
	}

  @Override
  public void onFailure(String errMsg) {
    activity.showToast("网络错误，检查网络！");
  }
}
