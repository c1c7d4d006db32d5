// Stand-in for Umeng's UpdateResponse (the Umeng update service is discontinued and not served by any registry).
package com.umeng.update;

public class UpdateResponse {
}
