package unnamed;

/**
 * Abstract subclass of SourceBase that adds no members of its own.
 */
public abstract class BaseSource extends SourceBase {}
