package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null) throw new RuntimeException("Object should first be initialized");
		return object;
	}
	public void setObject(T o) { object = o; }
	public boolean IsInitialized() { return object != null; }
	@SuppressWarnings("unchecked")
	public static <W> W ConvertToWrapper(W wrapper, Object o) {
		((AbsObjectWrapper<Object>) wrapper).setObject(o);
		return wrapper;
	}
	@Override
	public String toString() { return object == null ? "(not initialized)" : String.valueOf(object); }
}
