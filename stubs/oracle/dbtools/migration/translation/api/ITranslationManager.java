// Stands in for the host's translation API.
package oracle.dbtools.migration.translation.api;

public interface ITranslationManager{
}
