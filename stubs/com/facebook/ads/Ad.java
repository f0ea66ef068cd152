// Stand-in for the Facebook Audience Network Ad (ad service, not rebuilt).
package com.facebook.ads;

public interface Ad {
}
