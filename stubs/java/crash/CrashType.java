// Stand-in for the ByteDance crash SDK (npth): the kinds of crash it reports. Not the real library.
package crash;

public enum CrashType {
    JAVA, NATIVE, ANR, CUSTOM_JAVA
}
