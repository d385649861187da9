/*
 * Keeps a newest-first chain of Timeline entries in WebVttParserHolder nodes, where each node's
 * second holds a Timeline and first links to the next older node. append ignores a repeat of the
 * head and replaces the head's entry when only its text is unchanged. Otherwise it pushes a new
 * head and adds the text length to totalLength; once that exceeds 100000, the oldest node is
 * dropped.
 */
package unnamed;

public final class BoundedChainBuffer {
    public WebVttParserHolder head;
    public WebVttParserHolder tail;
    public int totalLength;
    public Long lastTimestamp;
    public boolean dirty;

    public final void append(Timeline timeline) {
        TextHolder ctx = timeline.annotatedText;
        this.dirty = false;
        Timeline prevValue = this.head != null ? (Timeline) this.head.second : null;
        if (!timeline.equals(prevValue)) {
            String newPkg = ctx.text;
            String prevPkg = this.head != null ? ((Timeline) this.head.second).annotatedText.text : null;
            // Equal text with a different Timeline updates the head in place instead of growing
            // the chain; with no head and a null text, nothing is stored.
            if (ObjectEquality.areEqual(newPkg, prevPkg)) {
                if (this.head != null) {
                    this.head.second = timeline;
                    return;
                }
            } else {
                this.head = new WebVttParserHolder(this.head, 0, timeline);
                this.tail = null;
                this.totalLength += ctx.text.length();
                if (this.totalLength > 100000) {
                    WebVttParserHolder current = this.head != null ? (WebVttParserHolder) this.head.first : null;
                    // Trimming needs at least two nodes; a single node is never removed.
                    if (current != null) {
                        // Cut off the last node of the chain once the length limit is exceeded.
                        WebVttParserHolder tailNode = this.head;
                        // Walks to the second-to-last node: for A→B→C it stops at B, whose link to
                        // C is cut, so one node is removed per append.
                        while (true) {
                            WebVttParserHolder nextNode = tailNode != null ? (WebVttParserHolder) tailNode.first : null;
                            if (nextNode == null || ((WebVttParserHolder) nextNode.first) == null) break;
                            tailNode = (WebVttParserHolder) tailNode.first;
                        }
                        if (tailNode != null) tailNode.first = null;
                        return;
                    }
                }
            }
        }
    }
}
