/*
 * Checked exception that only hands its message to Exception.
 */
package teldevik;

public class InvalidMessageException extends Exception {
	public InvalidMessageException (String message) {
		super(message);
	}
}
