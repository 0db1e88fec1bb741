// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api;

import oracle.dbtools.migration.translation.api.exceptions.TranslationObjectNotFoundException;
import oracle.dbtools.migration.translation.api.objects.TranslationDBObjectReference;

public interface ITranslationContext{
	TranslationDBObjectReference getTargetDBObjectReference(TranslationDBObjectReference reference, Object omwbObj) throws TranslationObjectNotFoundException;
}
