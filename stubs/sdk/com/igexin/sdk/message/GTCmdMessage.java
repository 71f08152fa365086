/** Stand-in for the Getui push SDK (not served by any registry): a command result (none arrive here). */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
