package unnamed;

/** Marks the extractor factories handed to progressive media sources. */
public interface DrmManager {
}
