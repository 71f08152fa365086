/** Stand-in for the Getui push SDK (not served by any registry): a notification message (none arrive here). */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
