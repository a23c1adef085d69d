package teldevik;

public enum MsgType {
	// General message types
	START,
	/**
	 * Message kinds not listed in the switch in Main are ignored.
	 */
	STATE,
	END
}
