// Stand-in for the AdMob SDK's AdRequest (the service can't be had here): one request for an ad.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
