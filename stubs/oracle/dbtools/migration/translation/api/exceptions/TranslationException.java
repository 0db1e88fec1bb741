// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api.exceptions;

public class TranslationException extends Exception{
	public TranslationException(String message) {
		super(message);
	}
}
