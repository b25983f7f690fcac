package unnamed;

public interface ResultCallback {
    void registerWriteIndexListener(Object listener);
}
