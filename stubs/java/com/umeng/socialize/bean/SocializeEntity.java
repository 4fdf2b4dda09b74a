// Stand-in for the Umeng social SDK's entity: what a share was made under, handed back to the
// app's share listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {

	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
