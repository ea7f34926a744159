/*
 * Stand-in for the server client library frnnutjc (library server and object server client),
 * which can't be had. It implements the native methods of CmdSession, CmdClient, CmdLibClient
 * and CmdObjClient. There is no server process: each server's state is one small text file
 * "frnnutjc-<NAME>.srv" of key=value lines in the folder named by FRNNUTJC_DIR (default TMPDIR,
 * else /tmp), so one process can start a server and another connect to it. serverStartup writes
 * the file, serverShutdown removes it.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <time.h>

#define RC_OK        0
#define RC_NOSERVER  1   /* no server of that name runs, or the client is not connected */
#define RC_NOSESSION 2   /* client connect without a connected session */
#define RC_TOOMANY   3   /* MAX_LOGONS clients connected already */
#define RC_DISABLED  4   /* start of a disabled destager, migrator or purger */
#define RC_NOFILE    5   /* the state file can't be written */

#define MAX_LOGONS 64
#define NAME_LEN   256

/* DestagerStatus, MigratorStatus, PurgerStatus: base is running, base+1 enabled and idle,
 * base+2 disabled */
static const int base[3] = { 10080, 10090, 10100 };
static const char *comp_key[3] = { "destager", "migrator", "purger" };

struct server {
	char config[NAME_LEN];
	char start[40];
	int accepting, trace, logons, requests;
	long busy_us;            /* time spent handling requests */
	int comp[3];             /* status codes as above */
};

enum op { STATUS, SHUTDOWN, SERVER_ON, SERVER_OFF, TRACE_ON, TRACE_OFF, ENABLE, DISABLE, START };

static int sessions;                       /* last session handle given out */
static char names[MAX_LOGONS][NAME_LEN];   /* server name per client handle lhServer - 1 */

static void file_name(char *buf, size_t n, const char *name)
{
	const char *dir = getenv("FRNNUTJC_DIR");
	if (dir == NULL || *dir == 0)
		dir = getenv("TMPDIR");
	if (dir == NULL || *dir == 0)
		dir = "/tmp";
	mkdir(dir, 0777);
	snprintf(buf, n, "%s/frnnutjc-%s.srv", dir, name);
}

/* Returns 1 when the server runs (its file exists) and fills s. */
static int load(const char *name, struct server *s)
{
	char path[1024], line[512], *v;
	FILE *f;
	int i;

	file_name(path, sizeof path, name);
	if ((f = fopen(path, "r")) == NULL)
		return 0;
	memset(s, 0, sizeof *s);
	while (fgets(line, sizeof line, f) != NULL) {
		line[strcspn(line, "\n")] = 0;
		if ((v = strchr(line, '=')) == NULL)
			continue;
		*v++ = 0;
		if (strcmp(line, "config") == 0)
			snprintf(s->config, sizeof s->config, "%s", v);
		else if (strcmp(line, "start") == 0)
			snprintf(s->start, sizeof s->start, "%s", v);
		else if (strcmp(line, "accepting") == 0)
			s->accepting = atoi(v);
		else if (strcmp(line, "trace") == 0)
			s->trace = atoi(v);
		else if (strcmp(line, "logons") == 0)
			s->logons = atoi(v);
		else if (strcmp(line, "requests") == 0)
			s->requests = atoi(v);
		else if (strcmp(line, "busy_us") == 0)
			s->busy_us = atol(v);
		for (i = 0; i < 3; i++)
			if (strcmp(line, comp_key[i]) == 0)
				s->comp[i] = atoi(v);
	}
	fclose(f);
	return 1;
}

/* Writes to a temporary file first, so a reader never sees half a file. */
static int save(const char *name, const struct server *s)
{
	char path[1024], tmp[1040];
	FILE *f;
	int i;

	file_name(path, sizeof path, name);
	snprintf(tmp, sizeof tmp, "%s.tmp", path);
	if ((f = fopen(tmp, "w")) == NULL)
		return RC_NOFILE;
	fprintf(f, "config=%s\nstart=%s\naccepting=%d\ntrace=%d\nlogons=%d\nrequests=%d\nbusy_us=%ld\n",
		s->config, s->start, s->accepting, s->trace, s->logons, s->requests, s->busy_us);
	for (i = 0; i < 3; i++)
		fprintf(f, "%s=%d\n", comp_key[i], s->comp[i]);
	fclose(f);
	return rename(tmp, path) == 0 ? RC_OK : RC_NOFILE;
}

/* The time as "Tue Jul 11 13:13:29.49 1995" */
static void now_text(char *buf, size_t n)
{
	static const char *days[] = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	static const char *months[] = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
					"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
	struct timeval tv;
	struct tm tm;

	gettimeofday(&tv, NULL);
	localtime_r(&tv.tv_sec, &tm);
	snprintf(buf, n, "%s %s %02d %02d:%02d:%02d.%02d %d", days[tm.tm_wday], months[tm.tm_mon],
		 tm.tm_mday, tm.tm_hour, tm.tm_min, tm.tm_sec, (int)(tv.tv_usec / 10000),
		 tm.tm_year + 1900);
}

static int get_int(JNIEnv *env, jobject obj, const char *field)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jint v = (*env)->GetIntField(env, obj, (*env)->GetFieldID(env, cls, field, "I"));
	(*env)->DeleteLocalRef(env, cls);
	return v;
}

static void set_int(JNIEnv *env, jobject obj, const char *field, int v)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	(*env)->SetIntField(env, obj, (*env)->GetFieldID(env, cls, field, "I"), v);
	(*env)->DeleteLocalRef(env, cls);
}

static void set_string(JNIEnv *env, jobject obj, const char *field, const char *v)
{
	jclass cls = (*env)->GetObjectClass(env, obj);
	jstring s = (*env)->NewStringUTF(env, v);
	(*env)->SetObjectField(env, obj, (*env)->GetFieldID(env, cls, field, "Ljava/lang/String;"), s);
	(*env)->DeleteLocalRef(env, s);
	(*env)->DeleteLocalRef(env, cls);
}

static int result(JNIEnv *env, jobject client, int rc)
{
	set_int(env, client, "ulServerResult", rc);
	return rc;
}

static void fill(JNIEnv *env, jobject st, const struct server *s)
{
	char now[40];

	now_text(now, sizeof now);
	set_string(env, st, "ConfigName", s->config);
	set_string(env, st, "ServerStart", s->start);
	set_string(env, st, "RefreshTime", now);
	set_int(env, st, "NumRequests", s->requests);
	set_int(env, st, "TimeToProcess", (int)(s->busy_us / 1000));
	set_int(env, st, "NumLogons", s->logons);
	set_int(env, st, "MaxLogons", MAX_LOGONS);
	set_int(env, st, "LoggingState", s->trace ? 0 : 1);
	set_int(env, st, "DestagerStatus", s->comp[0]);
	set_int(env, st, "MigratorStatus", s->comp[1]);
	set_int(env, st, "PurgerStatus", s->comp[2]);
}

/* One request of a connected client to its server; c picks the component for ENABLE..START. */
static int request(JNIEnv *env, jobject client, enum op op, int c, jobject status)
{
	int h = get_int(env, client, "lhServer");
	struct server s;
	struct timeval t0, t1;
	int rc = RC_OK;

	gettimeofday(&t0, NULL);
	if (h < 1 || h > MAX_LOGONS || !load(names[h - 1], &s))
		return result(env, client, RC_NOSERVER);
	if (op == SHUTDOWN) {
		char path[1024];
		file_name(path, sizeof path, names[h - 1]);
		remove(path);
		return result(env, client, RC_OK);
	}
	s.requests++;
	switch (op) {
	case STATUS:     fill(env, status, &s); break;
	case SERVER_ON:  s.accepting = 1; break;
	case SERVER_OFF: s.accepting = 0; break;
	case TRACE_ON:   s.trace = 1; break;
	case TRACE_OFF:  s.trace = 0; break;
	case ENABLE:     if (s.comp[c] == base[c] + 2) s.comp[c] = base[c] + 1; break;
	case DISABLE:    s.comp[c] = base[c] + 2; break;
	case START:
		if (s.comp[c] == base[c] + 2)
			rc = RC_DISABLED;
		else
			s.comp[c] = base[c];
		break;
	default:         break;
	}
	gettimeofday(&t1, NULL);
	s.busy_us += (t1.tv_sec - t0.tv_sec) * 1000000L + (t1.tv_usec - t0.tv_usec);
	if (save(names[h - 1], &s) != RC_OK)
		rc = RC_NOFILE;
	return result(env, client, rc);
}

/* CmdSession */

JNIEXPORT jint JNICALL Java_CmdSession_serverStartup(JNIEnv *env, jclass cls, jstring type,
	jstring name, jstring config, jstring user, jstring password, jstring local)
{
	const char *n = (*env)->GetStringUTFChars(env, name, NULL);
	const char *cf = (*env)->GetStringUTFChars(env, config, NULL);
	struct server s;
	int i, rc;

	memset(&s, 0, sizeof s);
	snprintf(s.config, sizeof s.config, "%s", cf);
	now_text(s.start, sizeof s.start);
	s.accepting = 1;
	for (i = 0; i < 3; i++)
		s.comp[i] = base[i] + 1;
	rc = save(n, &s);
	(*env)->ReleaseStringUTFChars(env, config, cf);
	(*env)->ReleaseStringUTFChars(env, name, n);
	return rc;
}

JNIEXPORT jint JNICALL Java_CmdSession_Connect(JNIEnv *env, jobject obj, jstring clientName)
{
	set_int(env, obj, "lhIsolator", ++sessions);
	set_int(env, obj, "fConnected", 1);
	return RC_OK;
}

JNIEXPORT jint JNICALL Java_CmdSession_Disconnect(JNIEnv *env, jobject obj)
{
	set_int(env, obj, "lhIsolator", 0);
	set_int(env, obj, "fConnected", 0);
	return RC_OK;
}

/* CmdClient */

JNIEXPORT jint JNICALL Java_CmdClient_Connect(JNIEnv *env, jobject obj, jstring name)
{
	const char *n;
	struct server s;
	int h, rc = RC_OK;

	if (get_int(env, obj, "lhIsolator") == 0)
		return result(env, obj, RC_NOSESSION);
	for (h = 0; h < MAX_LOGONS && names[h][0] != 0; h++)
		;
	n = (*env)->GetStringUTFChars(env, name, NULL);
	if (!load(n, &s))
		rc = RC_NOSERVER;
	else if (h == MAX_LOGONS || s.logons >= MAX_LOGONS)
		rc = RC_TOOMANY;
	else {
		s.logons++;
		rc = save(n, &s);
	}
	if (rc == RC_OK) {
		snprintf(names[h], NAME_LEN, "%s", n);
		set_int(env, obj, "lhServer", h + 1);
		set_int(env, obj, "fConnected", 1);
	}
	(*env)->ReleaseStringUTFChars(env, name, n);
	return result(env, obj, rc);
}

JNIEXPORT jint JNICALL Java_CmdClient_Disconnect(JNIEnv *env, jobject obj)
{
	int h = get_int(env, obj, "lhServer");
	struct server s;

	if (h >= 1 && h <= MAX_LOGONS) {
		if (load(names[h - 1], &s) && s.logons > 0) {
			s.logons--;
			save(names[h - 1], &s);
		}
		names[h - 1][0] = 0;
	}
	set_int(env, obj, "lhServer", 0);
	set_int(env, obj, "fConnected", 0);
	return result(env, obj, RC_OK);
}

/* CmdLibClient and CmdObjClient */

#define REQUEST(cls, method, op, c) \
	JNIEXPORT jint JNICALL Java_##cls##_##method(JNIEnv *env, jobject obj) \
	{ return request(env, obj, op, c, NULL); }

#define CLIENT(cls) \
	REQUEST(cls, serverShutdown, SHUTDOWN, 0) \
	REQUEST(cls, serverEnable, SERVER_ON, 0) \
	REQUEST(cls, serverDisable, SERVER_OFF, 0) \
	REQUEST(cls, traceEnable, TRACE_ON, 0) \
	REQUEST(cls, traceDisable, TRACE_OFF, 0) \
	JNIEXPORT jint JNICALL Java_##cls##_getStatus(JNIEnv *env, jobject obj, jobject status) \
	{ return request(env, obj, STATUS, 0, status); }

#define COMPONENT(name, c) \
	REQUEST(CmdObjClient, name##Enable, ENABLE, c) \
	REQUEST(CmdObjClient, name##Disable, DISABLE, c) \
	REQUEST(CmdObjClient, name##Start, START, c)

CLIENT(CmdLibClient)
CLIENT(CmdObjClient)
COMPONENT(destager, 0)
COMPONENT(migrator, 1)
COMPONENT(purger, 2)
