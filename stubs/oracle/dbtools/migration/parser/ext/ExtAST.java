// Stands in for the host's translation API.
package oracle.dbtools.migration.parser.ext;

public class ExtAST{
}
