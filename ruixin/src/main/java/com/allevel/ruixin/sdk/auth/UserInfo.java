/*
 * Holds one user's identity, contact and organisation data as fourteen String properties, each
 * with a plain getter and setter and no checks. Even the ids and the user number are Strings, so
 * nothing is parsed here, and any property that is never set stays null.
 */
package com.allevel.ruixin.sdk.auth;

/**
 * A Ruixin user, as AuthAPI fills it from the auth service.
 */
public class UserInfo {

	private String email;
	/**
	 * The getter and setter keep the capital ID, so bean tools see the property as loginID, not
	 * loginId.
	 */
	private String loginID;
	/**
	 * userId, orgId and companyId are separate String ids next to the display names in userName,
	 * orgName and company.
	 */
	private String userId;
	private String userName;
	private String officeMobile;
	private String officePhone;
	private String orgId;
	private String orgName;
	private String companyId;
	private String company;
	/**
	 * Kept as one String; nothing here splits it into levels.
	 */
	private String orgTree;
	private String juName;
	/**
	 * One String, not parsed or checked here.
	 */
	private String extInfo;
	private String userNumber;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOfficeMobile() {
		return officeMobile;
	}

	public void setOfficeMobile(String officeMobile) {
		this.officeMobile = officeMobile;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getOrgTree() {
		return orgTree;
	}

	public void setOrgTree(String orgTree) {
		this.orgTree = orgTree;
	}

	public String getJuName() {
		return juName;
	}

	public void setJuName(String juName) {
		this.juName = juName;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getUserNumber() {
		return userNumber;
	}

	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
}
