// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api;

import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;

public class TranslationLimitation{
	private final String description;
	private final TranslationDBObjectReference reference;

	public TranslationLimitation(String description, String text, int startLine, int startColumn, int endLine, int endColumn, TranslationDBObjectReference reference) {
		this.description = description;
		this.reference = reference;
	}

	public String getDescription() {
		return description;
	}

	public TranslationDBObjectReference getReference() {
		return reference;
	}
}
