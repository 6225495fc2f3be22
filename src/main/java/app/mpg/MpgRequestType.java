/*
 * Enum with three constants, NORMAL, OTP and PAY, and no other members.
 */
package app.mpg;

public enum MpgRequestType {
    NORMAL,
    OTP,
    PAY
}
