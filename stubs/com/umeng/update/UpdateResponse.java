// Stand-in for Umeng's UpdateResponse (the Umeng update service is discontinued and not served by any registry):
// the result of UmengUpdateAgent's check against the published version (see UmengUpdateAgent).
package com.umeng.update;

public class UpdateResponse {
	public boolean hasUpdate;
	public String version;
	public String updateLog;
}
