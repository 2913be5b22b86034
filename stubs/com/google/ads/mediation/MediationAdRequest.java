// Stand-in for the AdMob SDK's MediationAdRequest (the service can't be had here): what mediation
// hands an adapter about the request.
package com.google.ads.mediation;

public class MediationAdRequest {
}
