// Ad SDK stand-in (the ad SDK is not served): the base of the SDK's beans.
package h.c0.a.c;

import java.io.Serializable;

public class a_2 implements Serializable {
}
