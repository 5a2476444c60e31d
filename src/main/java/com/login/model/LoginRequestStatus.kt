package com.login.model

// Result type of LoginNetworkHelper.getLoginRequestStatus, which never calls back.
class LoginRequestStatus
