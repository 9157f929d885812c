// Stand-in for Cling's record of one UPnP action call (org.fourthline.cling.model.action), which no
// registry serves.
package org.fourthline.cling.model.action;

public class ActionInvocation {
}
