/*
 * Immutable request bean that carries the two passwords. DomainBeanHelperTable routes it to
 * ChangePasswordDomainBeanHelper, and uid and token are added when it is parsed.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

/**
 * 修改密码的请求bean
 */
public final class SylatorChangePasswordRequestBean {

	/*
	 * 旧密码
	 */
	private final String oldPassword;

	/*
	 * 新密码
	 */
	private final String newPassword;

	public SylatorChangePasswordRequestBean(String oldPassword, String newPassword) {
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	@Override
	public String toString() {
		return "SylatorChangePasswordRequestBean [oldPassword=" + oldPassword + ", newPassword=" + newPassword + "]";
	}

}
