/*
 * Stand-in for the ad SDK's user service (com.xm.ark).
 */
package com.xm.ark.base.services;

import com.xm.ark.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    WxUserLoginResult getWxUserInfo();
}
