/*
 * Mutable holder for start and end values of the four edges, a start and end BoundsKey, a
 * TextBounds listener and a changed flag.
 */
package unnamed;

public final class AnimationBounds {
    public HostOwner 	 startLeft; 
    public HostOwner 	 startRight; 
    public HostOwner 	 startTop; 
    public HostOwner 	 startBottom;
    public HostOwner 	 endLeft; 
    public HostOwner 	 endRight; 
    public HostOwner 	 endTop; 
    public HostOwner 	 endBottom;
    public BoundsKey startKey; 
    public BoundsKey endKey;
    public TextBounds listener;
    public boolean changed;
}
