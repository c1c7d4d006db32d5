// Stand-in for Tencent XG push's XGPushShowedResult (not served by any registry); this build never produces one.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
