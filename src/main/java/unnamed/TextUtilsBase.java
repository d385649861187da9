package unnamed;

public abstract class TextUtilsBase {
}
