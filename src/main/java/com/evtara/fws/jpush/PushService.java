/*
 * Subclasses JCommonService unchanged, giving the app its own concrete JPush service class.
 */
package com.evtara.fws.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
