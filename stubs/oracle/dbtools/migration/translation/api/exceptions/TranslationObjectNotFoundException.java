// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api.exceptions;

public class TranslationObjectNotFoundException extends TranslationException{
	public TranslationObjectNotFoundException(String message) {
		super(message);
	}
}
