// Stand-in for Tencent XG push's XGPushRegisterResult (not served by any registry); this build never produces one.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
