// Stand-in for an ad SDK factory that builds a crypto engine by algorithm name.
package com.google.android.gms.internal.ads;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface je0 {

    Object e(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
