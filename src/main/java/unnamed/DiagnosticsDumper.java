/*
 * Renders work specs as a tab-separated text table for diagnostics. After a header row, each spec
 * adds one line with its id, worker class, system job id, state, unique names and tags. For every
 * spec it runs three Room queries on the DAOs' databases: the system id by generational id, then
 * the unique names, then the tags. The two list results are each joined with commas.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class DiagnosticsDumper {

	public static final String LOG_TAG = Logger2.tagWithPrefix("DiagnosticsWrkr");

	public static final String dumpWorkSpecs(WorkNameDao nameDao, WorkTagDao tagDao, SystemIdInfoDao systemIdInfoDao, List<WorkSpecRecord> workSpecs) {
		StringBuilder sb = new StringBuilder();

		// The header columns follow the same order as the fields appended for each row below.
		sb.append("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");

		Iterator<WorkSpecRecord> workSpecIterator = workSpecs.iterator();
		while (workSpecIterator.hasNext()) {
			WorkSpecRecord next = workSpecIterator.next();
			WorkGenerationalId id = Errors.generationalId(next);
			String workSpecId = next.id;
			// systemId stays null when no system id row exists, and StringBuilder then writes the
			// text null in the Job Id column.
			Integer systemId = null;
			// The getClass calls on the DAOs and on the id act only as null checks, so a null
			// argument throws before any query runs.
			systemIdInfoDao.getClass();
			String generationalSpecId = id.workSpecId;
			SystemIdInfo systemIdInfo = (SystemIdInfo) androidx.room.util.a.b(systemIdInfoDao.db, true, false,
					new SystemIdQuery(generationalSpecId, id.generation, 0));

			if (systemIdInfo != null) {

				systemId = Integer.valueOf(systemIdInfo.systemId);
			}

			nameDao.getClass();
			workSpecId.getClass();
			List names = (List) androidx.room.util.a.b(nameDao.db, true, false, new WorkSpecIdQuery(workSpecId, 7));
			String uniqueNames = CollectionUtils.joinToString((Iterable<?>) names, ",", null, null, null, 62);
			tagDao.getClass();
			List tags = (List) androidx.room.util.a.b(tagDao.db, true, false, new WorkSpecIdQuery(workSpecId, 19));
			String tagList = CollectionUtils.joinToString((Iterable<?>) tags, ",", null, null, null, 62);
			sb.append(StringBuilders.concat("\n", workSpecId, "\t ").append(next.workerClassName).append("\t ")
					.append(systemId).append("\t ").append(next.state.name()).append("\t ").append(uniqueNames)
					.append("\t ").append(tagList).append('\t').toString());
		}

		return sb.toString();
	}

}
