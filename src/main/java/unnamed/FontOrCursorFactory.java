/*
 * One four-argument function with two jobs picked by kind. Kind 0 resolves a Typeface for a text
 * layout host. Any other kind binds a stored statement's arguments into an SQLiteQuery and returns
 * a cursor over it. The target field holds the host or the callback to match, so kind and target
 * must agree or the casts fail.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.graphics.Typeface;

import java.util.Objects;

public final class FontOrCursorFactory implements QuadFunction {
    public final int kind;
    public final Object target;

    public FontOrCursorFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            case 0: {
                TextLayoutHost host = (TextLayoutHost) this.target;
                FontFamily family = (FontFamily) first;
                FontSpec weight = (FontSpec) second;
                StyleSpec style = (StyleSpec) third;
                SynthesisSpec synthesis = (SynthesisSpec) fourth;
                // The style and synthesis wrappers are unpacked to their int values for the
                // resolver. The resolver is cast to FontResolverImpl, so any other
                // FontResolverBase subtype would throw here.
                FontResolverBase resolver = host.fontResolver;
                int styleValue = style.value;
                int synthesisValue = synthesis.value;
                ResolvedTypeface result = ((FontResolverImpl) resolver).resolve(family, weight, styleValue, synthesisValue);
                if (result instanceof ResolvedTypeface) {
                    Object typeface = result.value;
                    return (Typeface) typeface;
                } else {
                    StateLink link = new StateLink(result, host.resolvedStates);
                    host.resolvedStates = link;
                    Object typeface = link.value;
                    return (Typeface) typeface;
                }
            }
            default: {
                FragmentCallback callback = (FragmentCallback) this.target;
                SQLiteDatabase database = (SQLiteDatabase) first;
                SQLiteCursorDriver driver = (SQLiteCursorDriver) second;
                String editTable = (String) third;
                SQLiteQuery query = (SQLiteQuery) fourth;
                // requireNonNull throws at once on a null query, before any argument is bound.
                ProgramBinder binder = new QueryArgBinder(Objects.requireNonNull(query));
                BoundStatement statement = (BoundStatement) callback.statement;
                int length = statement.argTypes.length;
                // Bind each stored argument by its recorded type
                for (int index = 1; index < length; index++) {
                    int type = statement.argTypes[index];
                    if (type == 1) {
                        binder.bindLongAt(index, statement.longArgs[index]);
                    } else if (type == 2) {
                        // The double and blob binders take the value first and the index second,
                        // unlike the long and string binders.
                        binder.bindDoubleAt(statement.doubleArgs[index], index);
                    } else if (type == 3) {
                        binder.bindStringAt(index, statement.stringArgs[index]);
                    } else if (type == 4) {
                        binder.bindBlobAt(statement.blobArgs[index], index);
                    } else if (type == 5) {
                        binder.bindNullAt(index);
                    }
                }
                // The cursor is built only after all arguments are bound onto the same query.
                return new SQLiteCursor(driver, editTable, query);
            }
        }
    }
}
