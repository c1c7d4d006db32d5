// Stand-in for Tencent XG push's XGPushClickedResult (not served by any registry); this build never produces one.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
