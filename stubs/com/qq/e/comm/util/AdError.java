// Stand-in for the ad SDK com.qq.e (not served): the error type the reward-video listener receives.
package com.qq.e.comm.util;

public class AdError {
}
