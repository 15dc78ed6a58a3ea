// Stand-in for the smartad ad network provider (an ad service, not rebuilt here): only its class
// is named.
package com.draveto.module.smartad.ttad;

public class TtAdProvider {
}
