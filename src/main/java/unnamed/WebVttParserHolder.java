/*
 * A general-purpose holder whose two Object slots, first and second, change meaning with the kind
 * its constructor sets. They hold a record map and sparse array for view holders, a byte reader
 * and CSS parser for WebVTT, a layout helper and bounds state, a store and headset manager for
 * task execution, or insets bounds. Each method casts the slots to the types it needs, so it
 * expects an instance built for that use. readUsb treats the slots as optional Integer size caps,
 * and updateWakeLock as a Context and a lazily created wake lock. launchApp and checkBufferState
 * are static and touch no slots.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsetsAnimation;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;

public final class WebVttParserHolder implements TextBoundaryFinder, CaptionParser {
    public static WebVttParserHolder sharedInstance;
    /**
     * Fixed at construction; the int constructor uses it to choose which slots to create, and
     * toString checks it for 9.
     */
    public final int kind;
    public Object first;
    public Object second;
    /**
     * Kinds 4, 6 and 7 get fresh slot objects here; any other value leaves both slots null.
     */
    public WebVttParserHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                first = new SimpleMap(0);
                second = new SparseObjectArray(null);
                break;
            case 6:
                first = new ReferenceArray(new Reference[16]);
                second = new ReferenceQueue();
                break;
            case 7:
                first = new ByteReader();
                second = new CueStyleParser();
                break;
        }
    }
    /**
     * Looks up this app's own launch intent, adds the combined flags and starts it from the given
     * context. With no launch intent it only logs, and any exception is logged rather than thrown.
     */
    public static void launchApp(Context context) {
        try {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchIntent != null) {
                launchIntent.addFlags(268435456 | 67108864 | 32768);
                context.startActivity(launchIntent);
                AppLog.info("UpdateManager", "launchApp: started after update");
                return;
            }
            AppLog.info("UpdateManager", "launchApp: no launch intent found");
        } catch (Exception e) {
            Logger.logWithMessage(e, new StringBuilder("launchApp exception: "), "UpdateManager");
        }
    }
    /**
     * The check runs first. A rejected buffer is also tested for having moved: offset 0 and len
     * 4096 expect position 0 and limit 4096, and any other pair is reported. False is returned in
     * both rejected cases.
     */
    public static boolean checkBufferState(ByteBuffer buffer, int offset, int len, Function1 check) {
        if (((Boolean) check.invoke(buffer)).booleanValue()) {
            return true;
        }
        if (buffer.position() != offset || buffer.limit() != offset + len) {
            Logger3.reportState("Rejected USB queue changed its buffer state");
            return false;
        }
        return false;
    }
    public WebVttParserHolder(Object firstValue, int kind, Object secondValue) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
    }
    /**
     * Steps forward through boundaries from the finder in second, skipping any whose character at
     * the boundary is whitespace. With text "a b" and boundaries 1 and 2, starting at 0 skips the
     * space at 1 and returns 2. Reaching the text end or -1 yields -1.
     */
    @Override
    public final int nextNonSpace(int index) {
        do {
            index = ((TimestampMap) this.second).following(index);
            if (index == -1 || index == ((CharSequence) this.first).length()) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index)));
        return index;
    }

    /**
     * Steps backward, testing the character just before each boundary, so a boundary at 0 has
     * nothing to test and yields -1.
     */
    @Override
    public final int previousNonSpace(int index) {
        do {
            index = ((TimestampMap) this.second).preceding(index);
            if (index == -1 || index == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index - 1)));
        return index;
    }

    /**
     * Steps backward like previousNonSpace but tests the character at the boundary itself, and
     * stops on the text length instead of 0.
     */
    @Override
    public final int nextNonSpaceBounded(int index) {
        CharSequence text = (CharSequence) this.first;
        do {
            index = ((TimestampMap) this.second).preceding(index);
            if (index == -1 || index == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(index)));
        return index;
    }

    /**
     * Steps forward but tests the character before each boundary, stopping with -1 at 0 or when no
     * boundary follows.
     */
    @Override
    public final int previousNonSpaceBounded(int index) {
        do {
            index = ((TimestampMap) this.second).following(index);
            if (index == -1 || index == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(index - 1)));
        return index;
    }

    /**
     * Kind 4 only. A holder's record is taken from the pool on first use and stays in the map. Bit
     * 8 marks that postInfo is set, which takeCallback later consumes.
     */
    public void setPostAction(ItemViewHolder2 key, ViewBoundsTracker postAction) {
        SimpleMap map = (SimpleMap) this.first;
        InfoRecord rec = (InfoRecord) map.get(key);
        if (rec == null) {
            rec = InfoRecord.obtain();
            map.put(key, rec);
        }
        rec.postInfo = postAction;
        rec.flags |= 8;
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex, with step 1 or -1, and a
     * zero flag skips that test. The first child meeting desiredFlag wins at once. Otherwise the
     * last child meeting acceptableFlag is returned, since each later match overwrites it. The
     * result is null when none match or the indices are equal.
     */
    public View findView(int fromIndex, int toIndex, int desiredFlag, int acceptableFlag) {
        BoundsCheckState boundHelper = (BoundsCheckState) this.second;
        ChildLayoutHelper lm = (ChildLayoutHelper) this.first;
        int start = lm.getStartPadding();
        int end = lm.getEndPadding();
        int next = toIndex > fromIndex ? 1 : -1;
        View acceptableView = null;
        for (int index = fromIndex; index != toIndex; index += next) {
            View child = lm.getChildAt(index);
            int childStart = lm.getChildStart(child);
            int childEnd = lm.getChildEnd(child);
            // The shared state object is overwritten for each child, so after the call it holds
            // the last child tested.
            boundHelper.parentStart = start;
            boundHelper.parentEnd = end;
            boundHelper.childStart = childStart;
            boundHelper.childEnd = childEnd;
            if (desiredFlag != 0) {
                boundHelper.flags = desiredFlag;
                if (boundHelper.matches()) {
                    return child;
                }
            }
            if (acceptableFlag != 0) {
                boundHelper.flags = acceptableFlag;
                if (boundHelper.matches()) {
                    acceptableView = child;
                }
            }
        }
        return acceptableView;
    }

    /**
     * Same bounds test as findView for a single view, with a fixed flag set.
     */
    public boolean checkViewBounds(View view) {
        BoundsCheckState boundHelper = (BoundsCheckState) this.second;
        ChildLayoutHelper lm = (ChildLayoutHelper) this.first;
        int start = lm.getStartPadding();
        int end = lm.getEndPadding();
        int childStart = lm.getChildStart(view);
        int childEnd = lm.getChildEnd(view);
        boundHelper.parentStart = start;
        boundHelper.parentEnd = end;
        boundHelper.childStart = childStart;
        boundHelper.childEnd = childEnd;
        boundHelper.flags = 24579;
        return boundHelper.matches();
    }

    /**
     * Kind 7 only. Reads the header, skips to the first blank line, then handles one block at a
     * time until input runs out. The finished cue list, in file order, goes to ThemeUtils.deliver.
     */
    @Override
    public final void parseWebVtt(byte[] data, int startOffset, int length, CueOutputOptions output, ValueProvider2 outputPeriodMs) {
        ByteReader webvttData = (ByteReader) this.first;
        // The limit is startOffset + length, so the reader never runs into bytes after this
        // sample.
        webvttData.reset(data, startOffset + length);
        webvttData.setPosition(startOffset);
        String line;
        ArrayList<CueInfo> subtitles = new ArrayList<CueInfo>();
        try {
            VttHeader.validate(webvttData);
        } catch (ParsingException exception) {
            // A bad header surfaces as an unchecked IllegalArgumentException wrapping the
            // ParsingException.
            throw new IllegalArgumentException(exception);
        }
        while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
        }
        ArrayList<CueStyleRule> styles = new ArrayList<CueStyleRule>();
        while (true) {
            int type = -1;
            int originalPosition = 0;
            // The first line of the next block decides its type. No line ends parsing, exactly
            // "STYLE" is a style block, a line starting with "NOTE" is a comment, and anything
            // else is a cue. The reader then moves back to the block start so each branch rereads
            // that line.
            while (type == -1) {
                originalPosition = webvttData.position;
                line = webvttData.readLine(StandardCharsets.UTF_8);
                if (line == null) {
                    type = 0;
                    continue;
                }
                if ("STYLE".equals(line)) {
                    type = 2;
                    continue;
                }
                type = line.startsWith("NOTE") ? 1 : 3;
            }
            webvttData.setPosition(originalPosition);
            if (type == 0) {
                break;
            }
            if (type == 1) {
                // A comment block is skipped through its terminating blank line.
                while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
                }
                continue;
            }
            if (type != 2) {
                if (type == 3) {
                    CueInfo captionCue;
                    // A cue header on the first line means no identifier. Otherwise the first
                    // line, trimmed, is the identifier and the header must be on the second. If
                    // neither matches, the lines read are dropped and no cue is added.
                    String firstInputLine = webvttData.readLine(StandardCharsets.UTF_8);
                    if (firstInputLine == null) {
                        captionCue = null;
                    } else {
                        Matcher cueHeaderMatcher = CueBlockParser.cueHeaderPattern.matcher(firstInputLine);
                        if (cueHeaderMatcher.matches()) {
                            captionCue = CueBlockParser.parseCue(null, cueHeaderMatcher, webvttData, styles);
                        } else {
                            String secondInputLine = webvttData.readLine(StandardCharsets.UTF_8);
                            if (secondInputLine == null) {
                                captionCue = null;
                            } else {
                                cueHeaderMatcher = CueBlockParser.cueHeaderPattern.matcher(secondInputLine);
                                if (cueHeaderMatcher.matches()) {
                                    captionCue = CueBlockParser.parseCue(firstInputLine.trim(), cueHeaderMatcher, webvttData, styles);
                                } else {
                                    captionCue = null;
                                }
                            }
                        }
                    }
                    if (captionCue != null) {
                        subtitles.add(captionCue);
                    }
                }
            } else if (subtitles.isEmpty()) {
                // Style blocks are accepted only before any cue; this consumes the "STYLE" line
                // itself.
                webvttData.readLine(StandardCharsets.UTF_8);
                CueStyleParser webvttCssParser = (CueStyleParser) this.second;
                ByteReader stringBuilder = webvttCssParser.buffer;
                StringBuilder stringBuilder1 = webvttCssParser.builder;
                stringBuilder1.setLength(0);
                int initialPosition = webvttData.position;
                // Finds the blank line ending the block. The CSS buffer is then pointed at the
                // same bytes, from block start to just past that line, so rule parsing can't read
                // into the following block.
                do {
                    line = webvttData.readLine(StandardCharsets.UTF_8);
                } while (!TextUtils.isEmpty(line));
                stringBuilder.reset(webvttData.data, webvttData.position);
                stringBuilder.setPosition(initialPosition);

                ArrayList<CueStyleRule> blockStyles = new ArrayList<CueStyleRule>();
                while (true) {
                    CueStyleParser.skipWhitespaceAndComments(stringBuilder);
                    // Selector of a "::cue" rule: empty for a bare rule, the bracketed text for "::cue(...)"
                    String selector = null;
                    // Each rule must open with "::cue"; a bare "::cue {" gives an empty selector,
                    // which sets no tag, id, class or voice.
                    if (stringBuilder.bytesLeft() >= 5 && "::cue".equals(stringBuilder.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = stringBuilder.position;
                        String selectorToken = CueStyleParser.nextToken(stringBuilder, stringBuilder1);
                        if ("{".equals(selectorToken)) {
                            stringBuilder.setPosition(selectorStart);
                            selector = "";
                        } else if (selectorToken != null) {
                            if ("(".equals(selectorToken)) {
                                int scanPosition = stringBuilder.position;
                                int scanLimit = stringBuilder.limit;
                                boolean closed = false;
                                // Scans ahead for the closing parenthesis and takes the trimmed
                                // text up to it as the selector; the ")" token must follow, or the
                                // rule is rejected.
                                while (scanPosition < scanLimit && !closed) {
                                    closed = (char) stringBuilder.data[scanPosition++] == ')';
                                }
                                selector = stringBuilder.readString(scanPosition - 1 - stringBuilder.position, StandardCharsets.UTF_8).trim();
                            }
                            if (!")".equals(CueStyleParser.nextToken(stringBuilder, stringBuilder1))) {
                                selector = null;
                            }
                        }
                    }
                    // A rule that fails to parse ends style parsing for the whole block, while
                    // rules already collected are kept.
                    if (selector == null || !"{".equals(CueStyleParser.nextToken(stringBuilder, stringBuilder1))) {
                        break;
                    }
                    CueStyleRule style = new CueStyleRule();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    // -1 marks each of these as unset until a declaration sets it.
                    style.lineThrough = -1;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    if (!selector.isEmpty()) {
                        // A bracketed voice part is matched against voicePattern and cut off, and
                        // the rest splits on dots into a tag#id piece and classes. For
                        // "c.yellow.bg" the tag is "c" and the classes are yellow and bg;
                        // "span#intro" gives tag "span" and id "intro". The -1 limit keeps empty
                        // pieces, so "c." yields an empty class.
                        int voiceStart = selector.indexOf('[');
                        if (voiceStart != -1) {
                            Matcher voiceMatcher = CueStyleParser.voicePattern.matcher(selector.substring(voiceStart));
                            if (voiceMatcher.matches()) {
                                String voice = voiceMatcher.group(1);
                                voice.getClass();
                                style.targetVoice = voice;
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        String[] classDivision = selector.split("\\.", -1);
                        String tagAndId = classDivision[0];
                        int idStart = tagAndId.indexOf('#');
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            style.targetId = tagAndId.substring(idStart + 1);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        if (classDivision.length > 1) {
                            int classCount = classDivision.length;
                            Checks.checkArgument(classCount <= classDivision.length);
                            style.targetClasses = new HashSet<>(Arrays.asList(Arrays.copyOfRange(classDivision, 1, classCount)));
                        }
                    }
                    // Declarations up to the closing brace
                    String blockToken = null;
                    boolean blockEnded = false;
                    while (!blockEnded) {
                        int declarationStart = stringBuilder.position;
                        // A missing token or "}" ends the block; anything else is reread from its
                        // start as a property name.
                        blockToken = CueStyleParser.nextToken(stringBuilder, stringBuilder1);
                        blockEnded = blockToken == null || "}".equals(blockToken);
                        if (blockEnded) {
                            continue;
                        }
                        stringBuilder.setPosition(declarationStart);
                        CueStyleParser.skipWhitespaceAndComments(stringBuilder);
                        String property = CueStyleParser.readIdentifier(stringBuilder, stringBuilder1);
                        // A declaration without a name or colon is skipped, and parsing resumes
                        // from the current position.
                        if (property.isEmpty() || !":".equals(CueStyleParser.nextToken(stringBuilder, stringBuilder1))) {
                            continue;
                        }
                        CueStyleParser.skipWhitespaceAndComments(stringBuilder);
                        StringBuilder valueBuilder = new StringBuilder();
                        String value = null;
                        // Value tokens are concatenated until ";" or "}", which is pushed back,
                        // while running out of input leaves value null. For "color: red;" the
                        // value is "red".
                        while (true) {
                            int valuePartStart = stringBuilder.position;
                            String valuePart = CueStyleParser.nextToken(stringBuilder, stringBuilder1);
                            if (valuePart == null) {
                                break;
                            }
                            if ("}".equals(valuePart) || ";".equals(valuePart)) {
                                stringBuilder.setPosition(valuePartStart);
                                value = valueBuilder.toString();
                                break;
                            }
                            valueBuilder.append(valuePart);
                        }
                        if (value == null || value.isEmpty()) {
                            continue;
                        }
                        int terminatorStart = stringBuilder.position;
                        String terminator = CueStyleParser.nextToken(stringBuilder, stringBuilder1);
                        // ";" is consumed and "}" is pushed back so the loop above sees it and
                        // ends the block; any other token drops the declaration.
                        if (!";".equals(terminator)) {
                            if (!"}".equals(terminator)) {
                                continue;
                            }
                            stringBuilder.setPosition(terminatorStart);
                        }
                        if ("color".equals(property)) {
                            style.fontColor = ColorParser.parseCssColor(value, true);
                            style.hasFontColor = true;
                        } else if ("background-color".equals(property)) {
                            style.backgroundColor = ColorParser.parseCssColor(value, true);
                            style.hasBackgroundColor = true;
                        } else if ("ruby-position".equals(property)) {
                            // 1 for over, 2 for under; other values leave -1.
                            if ("over".equals(value)) {
                                style.rubyPosition = 1;
                            } else if ("under".equals(value)) {
                                style.rubyPosition = 2;
                            }
                        } else if ("text-combine-upright".equals(property)) {
                            // True for "all" or any value starting with "digits", otherwise false,
                            // so a later declaration can reset an earlier true.
                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                        } else if ("text-decoration".equals(property)) {
                            if ("underline".equals(value)) {
                                style.underline = 1;
                            }
                        } else if ("font-family".equals(property)) {
                            style.fontFamily = CropMath.normalize(value);
                        } else if ("font-weight".equals(property)) {
                            if ("bold".equals(value)) {
                                style.bold = 1;
                            }
                        } else if ("font-style".equals(property)) {
                            if ("italic".equals(value)) {
                                style.italic = 1;
                            }
                        } else if ("font-size".equals(property)) {
                            Matcher fontSizeMatcher = CueStyleParser.fontSizePattern.matcher(CropMath.normalize(value));
                            if (!fontSizeMatcher.matches()) {
                                AppUtils.logWarning("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                            } else {
                                // Group 2 holds the unit, mapped to 3 for %, 2 for em and 1 for
                                // px, and group 1 holds the number; groups "1.5" and "em" give
                                // fontSize 1.5 with unit 2. Any other unit calls
                                // ErrorHelper.fail() and returns from parseWebVtt without
                                // delivering.
                                switch (fontSizeMatcher.group(2)) {
                                    case "%":
                                        style.fontSizeUnit = 3;
                                        break;
                                    case "em":
                                        style.fontSizeUnit = 2;
                                        break;
                                    case "px":
                                        style.fontSizeUnit = 1;
                                        break;
                                    default:
                                        ErrorHelper.fail();
                                        return;
                                }
                                style.fontSize = Float.parseFloat(fontSizeMatcher.group(1));
                            }
                        }
                    }
                    // A block cut off before "}" leaves this style out.
                    if ("}".equals(blockToken)) {
                        blockStyles.add(style);
                    }
                }
                styles.addAll(blockStyles);
            } else {
                // Returns without delivering anything once a style block follows a cue.
                Logger3.reportError("A style block was found after the first cue.");
                return;
            }
        }
        VttSubtitle subtitle = new VttSubtitle(subtitles);
        ThemeUtils.deliver(subtitle, output, outputPeriodMs);
    }
    /**
     * Kind 4 only. index is the flag to take: 4 for preInfo or 8 for postInfo, and that flag is
     * cleared. Once neither bit 4 nor 8 remains, the record leaves the map and returns to the
     * pool. With flags 13, taking 8 leaves 5 and keeps the record; taking 4 next leaves 1 and
     * recycles it despite bit 1.
     */
    public ViewBoundsTracker takeCallback(ItemViewHolder2 key, int index) {
        SimpleMap map = (SimpleMap) this.first;
        int ix = map.indexOfKey(key);
        if (ix < 0) {
            return null;
        }
        InfoRecord rec = (InfoRecord) map.valueAt(ix);
        if (rec == null) {
            return null;
        }
        if ((rec.flags & index) == 0) {
            return null;
        }
        rec.flags &= ~index;
        ViewBoundsTracker val = null;
        if (index == 4) {
            val = rec.preInfo;
        } else if (index == 8) {
            val = rec.postInfo;
        } else {
            Logger3.reportError("Must provide flag PRE or POST");
            return null;
        }
        if ((rec.flags & 12) == 0) {
            map.removeAt(ix);
            rec.flags = 0;
            rec.preInfo = null;
            rec.postInfo = null;
            InfoRecord.pool.release(rec);
        }
        return val;
    }
    /**
     * Requires a writable direct buffer; otherwise it reports and returns null. The request is
     * remaining(), capped by second, a size remembered from an earlier successful retry, and by
     * first, a fixed cap, each only when set. On success the buffer limit stays at offset plus the
     * accepted size.
     */
    public GenericResult readUsb(ByteBuffer destination, Job2 readGuard, Function1 destinationVerify) {
        destination.getClass();
        if (!destination.isDirect() || destination.isReadOnly()) {
            Logger3.reportError("USB read requires a writable direct buffer");
            return null;
        }
        readGuard.ensureOpen();
        int offset = destination.position();
        int originalLimit = destination.limit();
        int expectedRequestSize = destination.remaining();
        int suggestedReadSize = expectedRequestSize;
        if (this.second != null) {
            suggestedReadSize = Math.min(suggestedReadSize, ((Integer) this.second).intValue());
        }
        if (this.first != null) {
            suggestedReadSize = Math.min(suggestedReadSize, ((Integer) this.first).intValue());
        }
        int requestLimit = offset + suggestedReadSize;
        destination.limit(requestLimit);
        if (checkBufferState(destination, offset, suggestedReadSize, destinationVerify)) {
            return new GenericResult(true, suggestedReadSize, null);
        }
        // Small requests fail without retry, with the original limit restored.
        if (expectedRequestSize <= 16384 || suggestedReadSize <= 2048) {
            destination.limit(originalLimit);
            return new GenericResult(false, suggestedReadSize, null);
        }
        // Retry with halving read sizes; a size that works is remembered for later reads
        int retrySize = suggestedReadSize <= 16384 ? Math.max(2048, suggestedReadSize / 2) : 16384;
        int lastTriedSize = suggestedReadSize;
        // A cap of 12000 gives retries of 6000 and 3000 before 1500 ends the loop; an uncapped
        // 65536 tries 16384, 8192, 4096 and 2048.
        while (retrySize >= 2048) {
            readGuard.ensureOpen();
            requestLimit = offset + retrySize;
            destination.limit(requestLimit);
            if (checkBufferState(destination, offset, retrySize, destinationVerify)) {
                // The working size becomes the cap for later calls, so they start no larger.
                this.second = retrySize;
                return new GenericResult(true, suggestedReadSize, retrySize);
            }
            lastTriedSize = retrySize;
            retrySize /= 2;
        }
        // Failure restores the limit and reports the last size tried.
        destination.limit(originalLimit);
        return new GenericResult(false, suggestedReadSize, lastTriedSize);
    }

    /**
     * Clears only bit 1; the record stays mapped even if its flags reach zero.
     */
    public void clearPreFlag(ItemViewHolder2 key) {
        SimpleMap map = (SimpleMap) this.first;
        InfoRecord rec = (InfoRecord) map.get(key);
        if (rec == null) {
            return;
        }
        rec.flags &= ~1;
    }

    public void remove2(ItemViewHolder2 view) {
        // Scans from the end for the same holder object by identity. Only that last match is
        // replaced with the DELETED marker, and garbage is set.
        SparseObjectArray list = (SparseObjectArray) this.second;
        int index = list.size() - 1;
        while (true) {
            if (index >= 0) {
                if (view == list.valueAt(index)) {
                    Object[] values = list.values;
                    Object current = values[index];
                    Object deletedMarker = CropMath.DELETED;
                    if (current != deletedMarker) {
                        values[index] = deletedMarker;
                        list.garbage = true;
                    }
                    break;
                } else {
                    index--;
                }
            } else {
                break;
            }
        }
        SimpleMap map = (SimpleMap) this.first;
        // The record is cleared of flags and both infos before being returned to the pool.
        InfoRecord rec = (InfoRecord) map.remove(view);
        if (rec != null) {
            rec.flags = 0;
            rec.preInfo = null;
            rec.postInfo = null;
            InfoRecord.pool.release(rec);
        }
    }

    public void executeAsync(TaskRequest command, SteeringManifestParser listener) {
        // Kind 11 only. getClass() throws for a null command before anything is queued, and the
        // command and listener go to the headset manager's executor.
        command.getClass();
        ((SyncLock) ((BluetoothHeadsetManager) this.second).executor).execute(new DispatchRunnable5(this, command, listener, 26));
    }
    public void executeWithFlags(TaskRequest command, int flags) {
        // Same path, but wraps the command with the store, false and the given flags.
        command.getClass();
        ((SyncLock) ((BluetoothHeadsetManager) this.second).executor).execute(new ContainerHolder((WorkStoreManager) this.first, command, false, flags));
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 9:
                return "Bounds{lower=" + ((InsetsValue) this.first) + " upper=" + ((InsetsValue) this.second) + "}";
            default:
                return super.toString();
        }
    }
    public WebVttParserHolder(WorkStoreManager store, BluetoothHeadsetManager headsetManager) {
        this.kind = 11;
        // Kind 11; both arguments are null-checked via getClass() before being stored.
        store.getClass();
        headsetManager.getClass();
        this.first = store;
        this.second = headsetManager;
    }
    public WebVttParserHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 9;
        // Converts the platform bounds into InsetsValue objects, which toString prints for kind 9.
        this.first = InsetsValue.fromPlatform(bounds.getLowerBound());
        this.second = InsetsValue.fromPlatform(bounds.getUpperBound());
    }
    public WebVttParserHolder(ChildLayoutHelper helper) {
        this.kind = 3;
        this.first = helper;
        // Starts with flags 0; findView and checkViewBounds set flags before each test.
        BoundsCheckState boundHelper = new BoundsCheckState();
        boundHelper.flags = 0;
        this.second = boundHelper;
    }
    /**
     * Leaves second null, which updateWakeLock and readUsb treat as not yet set.
     */
    public WebVttParserHolder(Object firstValue, int kind) {
        this.kind = kind;
        this.first = firstValue;

    }
    /**
     * Acquires only when both arguments are true, and releases otherwise. The lock is created on
     * the first stayAwake request, needing the WAKE_LOCK permission and a PowerManager; if either
     * is missing it logs and returns. Because the lock is not reference counted, one release
     * undoes any number of acquires. When stayAwake is false and no lock exists, nothing happens.
     */
    public synchronized void updateWakeLock(boolean stayAwake, boolean enabled) {
        boolean acquire = stayAwake && enabled;
        if (stayAwake && second == null) {
            if (!(((Context)this.first).checkSelfPermission("android.permission.WAKE_LOCK") == 0)) {
                AppUtils.logWarning("WakeLockManager", "WAKE_LOCK permission not granted, can't acquire wake lock for playback");
                return;
            }
            PowerManager pm = (PowerManager) ((Context)this.first).getSystemService(Context.POWER_SERVICE);
            if (pm == null) {
                AppUtils.logWarning("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            second = pm.newWakeLock(1, "ExoPlayer:WakeLockManager");
            ((PowerManager.WakeLock) second).setReferenceCounted(false);
        }
        PowerManager.WakeLock wl = (PowerManager.WakeLock)second;
        if (wl != null) {
            if (acquire) {
                wl.acquire();
            } else {
                wl.release();
            }
        }
    }
}
