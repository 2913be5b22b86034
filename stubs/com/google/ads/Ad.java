// Stand-in for the AdMob SDK's Ad type (the service can't be had here): an ad that a listener hears of.
package com.google.ads;

public interface Ad {
}
