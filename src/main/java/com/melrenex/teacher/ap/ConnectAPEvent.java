/*
 * Event types for access-point connection: ConnectAPStatusEvent carries whether a connection
 * succeeded, and ReConnectStatusEvent carries no data.
 */
package com.melrenex.teacher.ap;

public class ConnectAPEvent {
	public static class ConnectAPStatusEvent {
		private boolean bConnectSuc;
		
		public ConnectAPStatusEvent(boolean b) {
			bConnectSuc = b;
		}
		
		public boolean getConnStatus() {
			return bConnectSuc;
		}
	}
	
	public static class ReConnectStatusEvent {
		
	}
}
